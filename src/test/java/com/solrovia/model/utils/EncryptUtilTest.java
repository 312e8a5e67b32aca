/*
 * Checks that makeMD5 returns the full 32-digit hex digest, keeping its leading zero digits.
 */
package com.solrovia.model.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptUtilTest {

    @Test
    public void md5KeepsLeadingZeros() {
        assertEquals("0000000018e6137ac2caab16074784a6", EncryptUtil.makeMD5("jk8ssl"));
    }
}
