/*
 * Mutable float x,y point whose next field links points into a singly linked chain.
 */
package com.ralvavan.niangaomama.micropage.component.booklist.widget.ratestar;

class VertexF {
    public float x;
    public float y;
    public VertexF next;

    public VertexF() {
    }

    public VertexF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
