/*
 * Builds a login token from a username and password, together with an expiry date string.
 */
package com.cyrotor.dev.httper.wlbq;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Token {
    private String TokenStr;//登录tocken = username + ":" + password
    private String Expire;//过期时间

    public Token(String username, String password) {
        // String concatenation turns a null argument into the text null, so new Token(null, x)
        // gives null:x.
        TokenStr = username + ":" + password;
        Calendar calendar = Calendar.getInstance();
        // Expiry is one year after now, taken from the default calendar and formatted as
        // year-month-day.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)+1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Expire = format.format(calendar.getTime());
    }

    public String getTokenStr() {
        return TokenStr;
    }

    public void setTokenStr(String tokenStr) {
        TokenStr = tokenStr;
    }

    public String getExpire() {
        return Expire;
    }

    public void setExpire(String expire) {
        Expire = expire;
    }
}
