// Stand-in for the social SDK's request batch under its scrambled name, with its completion
// callback. Offline: no batch is ever sent.
package com.facebook;

public class YryMpai {

    public interface ryZN {
        void ryZN(YryMpai batch);
    }
}
