package user

interface LocalUserInfoGateway {
    /** The local clock minus the server's token issue time, in milliseconds. */
    var localDataOffset: Long?
}
