package config

/** The payment configuration under another name: keyconfig.PublishableKeyConfig. */
typealias KeyConfig = keyconfig.PublishableKeyConfig
