package com.lannoren.appmakerstorenative.data.entity;

/**
 * A captcha for the session. Nothing in the app reads its fields yet.
 */
public class Captcha {
}
