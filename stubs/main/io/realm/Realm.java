// Stand-in for Realm, whose native core does not load on a JVM: it opens no database.
package io.realm;

import android.content.Context;

public class Realm {

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }
}
