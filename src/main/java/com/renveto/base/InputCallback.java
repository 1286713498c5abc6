/*
 * Receives the text a user confirms in InputActivity before that screen finishes.
 */
package com.renveto.base;

public interface InputCallback {
    void onInputConfirmed(String input);
}
