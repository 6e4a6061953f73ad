package com.zaltevio.recognize.model.bean

/**
 * Response of the account calls (login, profile, bind ...): the user under "userinfo".
 */
class RCApiUser(var userinfo: RCUser = RCUser()) : RCApiData()
