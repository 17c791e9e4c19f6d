package com.lannoren.appmakerstorenative.data.entity;

/**
 * Body of an access request to a protected app. Nothing in the app sends one yet.
 */
public class RequestAccessModel {
}
