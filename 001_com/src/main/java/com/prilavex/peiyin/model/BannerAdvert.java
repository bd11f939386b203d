/*
 * Groups four Advert slots, one per named placement; any slot left unset stays null.
 */
package com.prilavex.peiyin.model;

public class BannerAdvert {
     public Advert top;
     public Advert home;
     public Advert show_end;
     public Advert message;
}
