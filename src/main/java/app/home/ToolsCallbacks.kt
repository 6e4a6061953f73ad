package app.home

/**
 * Click handlers of the "mine" page (tab_mine): user info, bind mobile, open VIP, record info.
 */
interface ToolsCallbacks {
     fun onUserInfoClick()
     fun onBindMobileClick()
     fun onOpenVipClick()
     fun onRecordInfoClick()
}
