/*
 * Search event whose three fields Gson writes and reads under the keys "Search Term", "Search
 * Character Length" and "# of Results".
 */
package com.zalderen.data.model.mixpanel.search;

import com.google.gson.annotations.SerializedName;

public class MPSearchEvent {

    @SerializedName("Search Term")
    String term;

    @SerializedName("Search Character Length")
    int characterLength;

    @SerializedName("# of Results")
    int numResults;

    /**
     * Leaves every field at its default: null term and zero counts.
     */
    public MPSearchEvent() {

    }

    public MPSearchEvent(String term, int numResults) {
        this.term = term;
        // The length is taken once from the term, which must be non-null here; for example,
        // "shoes" gives 5, and a later setTerm does not update it.
        this.characterLength = term.length();
        this.numResults = numResults;
    }

    public int getCharacterLength() {
        return characterLength;
    }

    public String getTerm() {
        return term;
    }

    public int getNumResults() {
        return numResults;
    }

    public void setCharacterLength(int characterLength) {
        this.characterLength = characterLength;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }
}
