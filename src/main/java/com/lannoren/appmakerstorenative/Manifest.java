/*
 * Holds, as a constant, the name of the app's custom messaging permission.
 */
package com.lannoren.appmakerstorenative;

public final class Manifest {

    public final static class permission {

        public static final String C2D_MESSAGE = "com.lannoren.appRadioTrassa.permission.C2D_MESSAGE";

    }
}
