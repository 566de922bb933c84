package fd;

import nd.c_2;

public class a_2 extends ed.a_2 {
    @Override
    public c_2 b() {
        return new od.a_2();
    }
}
