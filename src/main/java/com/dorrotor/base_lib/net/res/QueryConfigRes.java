package com.dorrotor.base_lib.net.res;

/**
 * Answer of AccountService.queryConfig: the account settings, of which LoginUtils keeps the
 * forced-binding statuses (0 means the binding is not asked for).
 */
public class QueryConfigRes {
    private ValsBean vals;

    public static class ValsBean {
        private LoginBean login;
        private int order;

        public LoginBean getLogin() {
            return login;
        }

        public int getOrder() {
            return order;
        }

        public static class LoginBean {
            private int bindWx;
            private int bindPhone;

            public int getBindWx() {
                return bindWx;
            }

            public int getBindPhone() {
                return bindPhone;
            }
        }
    }
}
