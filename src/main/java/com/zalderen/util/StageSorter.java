/*
 * Orders stages by probability, highest first, then by name in natural String order; for example,
 * probability 80 sorts before 40.
 */
package com.zalderen.util;

import com.zalderen.data.model.Stage;

import java.util.Comparator;

public class StageSorter implements Comparator<Stage> {
    @Override
    public int compare(Stage o1, Stage o2) {
        // desc
        int c = Integer.compare(o2.getProbability(), o1.getProbability());

        if (c != 0) {
            return c;
        } else {
            c = o1.getName().compareTo(o2.getName());
        }

        return c;
    }
}
