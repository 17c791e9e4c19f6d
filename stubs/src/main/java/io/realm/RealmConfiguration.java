/*
 * Stand-in for Realm's RealmConfiguration: names the store (directory from Realm.init + file name)
 * and, through modules, the model classes it may hold. The store is in memory, so there is nothing
 * to migrate: schemaVersion and deleteRealmIfMigrationNeeded are accepted and have no effect.
 */
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmConfiguration {

    private final String path;
    /** The model classes of the modules, or null for every model class. */
    private final Set<Class<?>> schema;

    private RealmConfiguration(String path, Set<Class<?>> schema) {
        this.path = path;
        this.schema = schema;
    }

    String getPath() {
        return path;
    }

    boolean isInSchema(Class<?> clazz) {
        return schema == null || schema.contains(clazz);
    }

    public static class Builder {

        private final File directory = Realm.directory();
        private String name = "default.realm";
        private Set<Class<?>> schema;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            List<Object> modules = new ArrayList<>();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            Set<Class<?>> classes = new HashSet<>();
            boolean allClasses = false;
            for (Object module : modules) {
                RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                allClasses |= annotation.classes().length == 0;
                Collections.addAll(classes, annotation.classes());
            }
            schema = allClasses ? null : classes;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath(), schema);
        }
    }
}
