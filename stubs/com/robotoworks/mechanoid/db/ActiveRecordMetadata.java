/*
 * Stand-in for Mechanoid's ActiveRecord metadata; the app only hands it on.
 */
package com.robotoworks.mechanoid.db;

public abstract class ActiveRecordMetadata {
}
