package com.brarefen.basics.bean;

/**
 * A PDF file found through the media store: its file name and path.
 */
public class PdfEntity {
    private String name;
    private String path;

    public PdfEntity(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
