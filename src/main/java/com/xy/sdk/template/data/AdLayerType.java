/*
 * Maps each layer type string used in template JSON to the data class that holds that layer. HTML
 * and TUTORIAL_SCREEN share the same class.
 */
package com.xy.sdk.template.data;

/**
 * 层的类型及其对应的数据类
 */
public enum AdLayerType {
    TEXT("text", TextAdLayerData.class),
    IMAGE("image", ImageAdLayerData.class),
    VIDEO("video", VideoAdLayerData.class),
    PROMPT("prompt", PromptAdLayerData.class),
    BAR("bar", BarAdLayerData.class),
    LAYER("container", ContainerLayerData.class),
    HTML("html", WebAdLayerData.class),
    TUTORIAL_SCREEN("tutorial_screen", WebAdLayerData.class),
    DIALOG("dialog", DialogAdLayerData.class);

    /**
     * This is the JSON type string, not the constant's name: LAYER carries container.
     */
    public final String name;
    public final Class layerClass;

    AdLayerType(String name, Class layerClass) {
        this.name = name;
        this.layerClass = layerClass;
    }
}
