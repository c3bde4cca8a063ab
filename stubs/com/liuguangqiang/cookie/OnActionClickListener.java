// Stand-in for CookieBar's (com.liuguangqiang.cookie) action listener.
package com.liuguangqiang.cookie;

public interface OnActionClickListener {
    void onClick();
}
