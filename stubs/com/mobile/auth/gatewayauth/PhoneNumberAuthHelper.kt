// Stand-in for the carrier one-key sign-in SDK (a sign-in service, not rebuilt here): the app only
// declares fields of these types.
package com.mobile.auth.gatewayauth

class PhoneNumberAuthHelper

interface TokenResultListener
