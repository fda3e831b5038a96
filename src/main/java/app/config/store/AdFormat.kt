package app.config.store

/** The ad format reported to the backend with a paid event; its ordinal is what is sent. */
enum class AdFormat { OPEN, INTER, NATIVE, BANNER }
