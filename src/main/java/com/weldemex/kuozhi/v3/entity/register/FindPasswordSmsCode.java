package com.weldemex.kuozhi.v3.entity.register;

/** The answer to an SMS code request: status "ok" and the token that verifying the code needs. */
public class FindPasswordSmsCode {
    public String status;
    public String verified_token;
}
