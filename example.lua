# A game session as the Lua side plays it: mvn -q test -Dtest=Launcher -Dplatform=3 -Dscript=example.lua
sendInitSDKMsg()
sendShowLoginMsg()
sendPutPlayerDataMsg('{"roleId":"10001","roleName":"hero","roleLevel":"1","serverId":"1","serverName":"S1","userMoney":"0","vipLevel":"0","roleCTime":"1700000000"}', 2)
sendPutPlayerDataMsg('{"roleId":"10001","roleName":"hero","roleLevel":"1","serverId":"1","serverName":"S1","userMoney":"0","vipLevel":"0"}', 1)
getChannelID()
getPlatform()
sendDoPayMsg('{"amount":600,"chargeMount":60,"productName":"元宝","productId":"1","des":"60元宝","callbackURL":"http://game/cb","callBackInfo":"x","roleName":"hero","roleLevel":"1","serverName":"S1","vipLevel":"0","lastMoney":"0","sociaty":"g"}')
sendBackKeyClickedMsg()
