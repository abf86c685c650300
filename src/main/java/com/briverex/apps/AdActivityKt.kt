@file:JvmName("AdActivityKt")

package com.briverex.apps

const val TAG= "AdActivity"
