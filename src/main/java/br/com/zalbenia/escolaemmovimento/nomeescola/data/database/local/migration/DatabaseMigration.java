package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class DatabaseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // No Realm model is defined yet, so no schema step has anything to change.
    }
}
