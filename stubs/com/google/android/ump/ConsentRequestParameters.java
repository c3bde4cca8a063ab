// Stand-in for Google's User Messaging Platform (UMP) ConsentRequestParameters: no settings are used.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
