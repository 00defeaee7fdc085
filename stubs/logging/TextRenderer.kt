// Stand-in for the card-payment SDK's helper object that its client holds (the SDK is not served
// here); nothing calls a member of it.
package logging

class TextRenderer
