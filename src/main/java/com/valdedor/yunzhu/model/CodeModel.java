/*
 * Carries only the common reply fields count, message and rstcode. No payload comes back, and
 * every field is read-only.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

// Reply to a verification code request.
public class CodeModel implements Serializable {
    private int count;
    private String message;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public int getRstcode() {
        return rstcode;
    }
}
