package com.lannoren.appRadioTrassa;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Permission name for receiving C2DM messages addressed to this package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.lannoren.appRadioTrassa.permission.C2D_MESSAGE";
    }
}
