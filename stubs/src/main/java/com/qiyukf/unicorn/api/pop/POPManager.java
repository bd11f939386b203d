// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.pop.POPManager): the user's service conversations.
// No Qiyu session is ever opened here, so the list is empty.
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.List;

public class POPManager {
    public static List<Session> getSessionList() {
        return new ArrayList<>();
    }
}
