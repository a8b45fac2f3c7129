// Stands in for the base library's SingleSelectedEntity (a row of SingleSelectedPop).
package com.brarefen.common.entitys;

public class SingleSelectedEntity {

    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
