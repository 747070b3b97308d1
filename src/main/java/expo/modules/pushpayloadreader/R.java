package expo.modules.pushpayloadreader;

public final class R {

    private R() {}
}
