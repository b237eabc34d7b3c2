package com.lanlatra.novel.modules.index.bean

/** My referral info. */
class PopularizeBean(val inviteCode: String? = null, val invitedCount: Int = 0, val shareCount: Int = 0)

/** A user I referred. */
class PopularUser(val userId: String? = null, val nickname: String? = null)

class PopularizeAward(val gold: Int = 0)
