// Stand-in for Braze's internal event lambdas a_2: each static method builds its log message from its argument.
package com.braze.events;

public class a_2 {
    public static String a(e_2 value) {
        return "a_2.a: " + value;
    }

    public static String b() {
        return "a_2.b";
    }

    public static String e() {
        return "a_2.e";
    }

    public static String c() {
        return "a_2.c";
    }

    public static String d() {
        return "a_2.d";
    }

    public static String V() {
        return "a_2.V";
    }

    public static String W() {
        return "a_2.W";
    }

    public static String n() {
        return "a_2.n";
    }

    public static String a() {
        return "a_2.a";
    }

    public static String d0() {
        return "a_2.d0";
    }

    public static String e0() {
        return "a_2.e0";
    }

    public static String M() {
        return "a_2.M";
    }

    public static String N() {
        return "a_2.N";
    }

    public static String u() {
        return "a_2.u";
    }

    public static String m() {
        return "a_2.m";
    }

    public static String b0() {
        return "a_2.b0";
    }

    public static String f() {
        return "a_2.f";
    }

    public static String g() {
        return "a_2.g";
    }

    public static String h() {
        return "a_2.h";
    }

    public static String i() {
        return "a_2.i";
    }

    public static String j() {
        return "a_2.j";
    }

    public static String k() {
        return "a_2.k";
    }

    public static String l() {
        return "a_2.l";
    }

    public static String S() {
        return "a_2.S";
    }

    public static String T() {
        return "a_2.T";
    }
}
