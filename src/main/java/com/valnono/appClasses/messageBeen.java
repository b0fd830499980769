package com.valnono.appClasses;

import java.util.ArrayList;

/**
 * The messages of one category, in their order.
 */
public class messageBeen {

    ArrayList<String> sms = new ArrayList<String>();

    public ArrayList<String> getSms() {
        return sms;
    }
}
