/*
 * Describes a navigation target made of an activity class, a numeric id, an auth flag and optional
 * string extras. The nested Builder collects these values and build() creates the router.
 * getIntent then turns a router into an explicit Intent. Routers are also posted as EventBus
 * events after a successful payment, so subscribers can read the id and flag through the getters.
 */
package com.lansanix.parkingmanage.bean;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MyRouter {
    public static final int PAY_TO_RESERVATION = 1;
    /**
     * Stays null unless the builder's setParams or getParams was called.
     */
    private HashMap<String, String> params;
    private Class router_clz;
    private int router_id;
    private boolean need_auth = false;

    private MyRouter() {
    }

    private MyRouter(int router_id, Class router_clz, boolean need_auth, HashMap<String, String> params) {
        this.router_id = router_id;
        this.router_clz = router_clz;
        this.params = params;
        this.need_auth = need_auth;
    }

    /**
     * Only the target class and params reach the Intent; router_id and need_auth are left for
     * callers to read. A null params map yields an Intent with no extras, and each entry becomes a
     * String extra under its own key.
     */
    public static Intent getIntent(Context context, MyRouter myRouter) {
        Intent intent = new Intent(context, myRouter.getRouter_clz());
        HashMap<String, String> params = myRouter.getParams();
        if (params != null) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        return intent;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public Class getRouter_clz() {
        return router_clz;
    }

    public int getRouter_id() {
        return router_id;
    }

    public boolean isNeed_auth() {
        return need_auth;
    }

    public static class Builder {
        private boolean need_auth = false;
        private HashMap<String, String> params;
        private Class clz;
        private int router_id;

        public Builder(int router_id, Class clz) {
            this.router_id = router_id;
            this.clz = clz;
        }

        /**
         * The builder's map instance is passed through as is, so calling setParams after build
         * also changes the extras of the router already built.
         */
        public MyRouter build() {
            return new MyRouter(router_id, clz, need_auth, params);
        }

        /**
         * Creates the map on first use, so a builder that never adds params produces a router
         * whose params are null.
         */
        public HashMap<String, String> getParams() {
            if (params == null) {
                params = new HashMap<>();
            }
            return this.params;
        }

        public Builder needAuth(boolean auth) {
            this.need_auth = auth;
            return this;
        }

        public Builder setParams(String key, String value) {
            getParams().put(key, value);
            return this;
        }
    }
}
