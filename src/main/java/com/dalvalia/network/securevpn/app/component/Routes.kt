/*
 * Defines the app's screen destinations as serializable route types: objects for screens without
 * arguments, a data class where a screen takes a value, and menu entries grouped under their own
 * sealed subtype.
 */
package com.dalvalia.network.securevpn.app.component

import kotlinx.serialization.Serializable

/**
 * Because it is sealed, a when expression over Routes or Menu must cover every subtype, so adding
 * a route forces each such branch to handle it.
 */
sealed interface Routes {
    /**
     * 位置，可带 ip
     */
    @Serializable
    data class Location(val ip: String? = null) : Routes

    /**
     * 开始指导
     */
    @Serializable
    data object Guidance : Routes

    /**
     * 主页
     */
    @Serializable
    data object Home : Routes

    /**
     * 测速
     */
    @Serializable
    data object SpeedTest : Routes

    /**
     * Like the other data objects, Server carries no arguments.
     */
    @Serializable
    data object Server : Routes

    /**
     * 我个人中心
     */
    @Serializable
    data object Mine : Routes

    /**
     * 菜单
     */
    sealed class Menu : Routes {
        //代理应用
        @Serializable
        data object ProxyApps : Menu()

        /**
         * Each menu entry is annotated one by one, while Menu itself has no annotation.
         */
        @Serializable
        data object RateUs : Menu()

        @Serializable
        data object Feedback : Menu()

        @Serializable
        data object Faqs : Menu()

        @Serializable
        data object Privacy : Menu()

        @Serializable
        data object Share : Menu()

    }

    /**
     * 断开连接界面
     */
    @Serializable
    data object Disconnection : Routes

    /**
     * 连接成功的界面
     */
    @Serializable
    data object ConnectionSuccess : Routes

    /**
     * 连接失败界面
     */
    @Serializable
    data object ConnectionFailed : Routes

}
