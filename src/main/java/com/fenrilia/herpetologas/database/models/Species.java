/*
 * Plain record of one species as the repository loads it; being Serializable lets it travel in a
 * Bundle or Intent extra.
 */
package com.fenrilia.herpetologas.database.models;

import java.io.Serializable;

public class Species implements Serializable {
    /**
     * Loaded items are numbered from 1 in resource order, as LaunchTest checks: the item at index
     * i has id i + 1.
     */
    public int id;
    public String title;
    public String titleLatin;
    public int thumb;
    public int zoom;
    public String appearance;
    public String behaviour;
    public String diversity;
    public String facts;

    public Species(int id, String title, String titleLatin, int thumb, int zoom, String appearance,
                   String behaviour, String diversity, String facts) {
        this.id = id;
        this.title = title;
        this.titleLatin = titleLatin;
        this.thumb = thumb;
        this.zoom = zoom;
        this.appearance = appearance;
        this.behaviour = behaviour;
        this.diversity = diversity;
        this.facts = facts;
    }
}
