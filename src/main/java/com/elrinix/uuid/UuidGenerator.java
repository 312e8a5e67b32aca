/*
 * Produces random UUID strings through one static method, with no instance needed.
 */
package com.elrinix.uuid;

import java.util.UUID;

public class UuidGenerator {

    public static String generateUuid() {
        // Returns a random version 4 UUID as a 36-character hyphenated string.
        return UUID.randomUUID().toString();
    }

}
