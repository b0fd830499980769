package com.valnono.appClasses;

import java.util.ArrayList;

/**
 * Categories as parallel lists: the name, id and reward flag of one category share an index.
 */
public class categoryBeen {

    ArrayList<String> catName = new ArrayList<String>();
    ArrayList<Integer> catId = new ArrayList<Integer>();
    ArrayList<Integer> reward = new ArrayList<Integer>();

    public ArrayList<String> getCatName() {
        return catName;
    }

    public ArrayList<Integer> getCatId() {
        return catId;
    }

    public ArrayList<Integer> getReward() {
        return reward;
    }
}
