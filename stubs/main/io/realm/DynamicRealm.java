// Stand-in for Realm's schema-level handle (see Realm.java).
package io.realm;

public class DynamicRealm {
}
