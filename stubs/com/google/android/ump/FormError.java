// Stand-in for the Google User Messaging Platform (consent service, not served here): no consent server, consent is not required.
package com.google.android.ump;

/** Never made here: nothing fails; the type exists for the failure listeners. */
public final class FormError {
    private FormError() {}
}
