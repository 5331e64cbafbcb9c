/*
 * Stand-in for Mechanoid's ActiveRecord metadata (obfuscated "c"); the app only hands it on.
 */
package com.robotoworks.mechanoid.a;

public abstract class c {
}
