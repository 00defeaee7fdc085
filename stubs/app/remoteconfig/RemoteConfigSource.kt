// The remote-config stand-in under the name the config module imports it by.
package app.remoteconfig

typealias RemoteConfigSource = remoteconfig.RemoteConfigSource
