package app.profile

/**
 * 用户状态：Variant 的三个实例与 Error 的共同父类
 */
abstract class UserState
