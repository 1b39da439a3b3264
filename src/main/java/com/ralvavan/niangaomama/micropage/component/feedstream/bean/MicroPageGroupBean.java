package com.ralvavan.niangaomama.micropage.component.feedstream.bean;

/**
 * An entry of a data group's user-group list (MicroImageDataBeanV2.groupList). No field of it is
 * read by the app.
 */
public class MicroPageGroupBean {
}
