package config

/** The payments environment: live (Production) or test. */
enum class Environment { Production, Test }
