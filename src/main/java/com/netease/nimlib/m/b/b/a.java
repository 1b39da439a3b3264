/*
 * Stream decoder base that collects incoming ByteBuffer chunks into one accumulation buffer and
 * repeatedly calls the subclass's b to pull complete messages out of it. Decoded messages are
 * handed to super.a in order, and anything that is not a ByteBuffer goes straight to super.a.
 * Unread bytes stay in cumulation from one call to the next until a later chunk completes them.
 * k() decodes what is left, lets c handle the remainder, forwards the results and then calls
 * super.k(). Throwables other than b are wrapped in b.
 */
package com.netease.nimlib.m.b.b;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * NIO buffer解码器模板类定义，维护缓冲数据读取状态.
 * 需要自己实现基类{@link #b(ByteBuffer, List)}方法来实现特定的数据读取逻辑
 *
 */
public abstract class a extends com.netease.nimlib.m.b.c.a {
    /**
     * Kept in read mode between calls: position is the next unread byte, limit is the end of the
     * data, and the field is null when nothing is pending.
     */
    private ByteBuffer cumulation;

    /**
     * 构造方法
     */
    protected a() {
    }

    /**
     * Allocates exactly the unread bytes plus expand, copies the unread bytes to the start and
     * flips. Example: with 4 unread bytes and expand 6, the capacity becomes 10, with position 0
     * and limit 4.
     */
    private void expandCumulation(com.netease.nimlib.m.b.a.d header, int expand) {
        ByteBuffer currentBuf = cumulation;
        int capacity = currentBuf.remaining() + expand;
        cumulation = ByteBuffer.allocate(capacity);
        cumulation.put(currentBuf);
        cumulation.flip();
    }

    @Override
    public void a(Object msg) {
        if (msg instanceof ByteBuffer) {
            List<Object> v = new ArrayList<>();
            try {
                ByteBuffer buffer = (ByteBuffer) msg; // 获取需要处理的bytes
                // The incoming buffer is expected in write mode, and flip makes its written bytes
                // readable.
                buffer.flip();
                if (cumulation == null) {
                    // The first chunk itself becomes the accumulator, and later chunks are written
                    // into its spare capacity.
                    cumulation = buffer;
                } else {
                    int capacity = cumulation.capacity();
                    int remain = capacity - cumulation.limit();
                    int sourceRemain = buffer.remaining();
                    // Example: capacity 16, limit 12 and a 6-byte chunk leave only 4 free bytes,
                    // so the buffer is expanded. With capacity 32, the 20 free bytes are enough
                    // and the chunk is appended in place.
                    if (remain < sourceRemain) { // 原buffer缓存的内容已不够
                        expandCumulation(a, sourceRemain);
                    }
                    int readPos = cumulation.position();
                    // This switches to write mode right after the existing data, appends the
                    // chunk, flips, and then restores the saved read position so unread bytes are
                    // not skipped.
                    cumulation.position(cumulation.limit()).limit(cumulation.capacity());
                    cumulation.put(buffer);
                    cumulation.flip();
                    cumulation.position(readPos);
                }
                a(cumulation, v);
            } catch (b e) {
                throw e;
            } catch (Throwable e) {
                throw new b(e);
            } finally {
                // A fully consumed accumulator is dropped, so the next chunk becomes a fresh
                // accumulator instead of growing this one.
                if (cumulation != null && cumulation.remaining() <= 0) {
                    cumulation = null;
                }

                // 向后传递已完成的解码消息
                for (int i = 0, len = v.size(); i < len; i++) {
                    super.a(v.get(i));
                }
            }
        } else {
            super.a(msg);
        }
    }

    @Override
    public void l() {
        super.l();
    }

    @Override
    public void k() {
        List<Object> v = new ArrayList<>();
        try {
            if (cumulation != null) {
                a(cumulation, v);
                c(cumulation, v);
            } else {
                // With nothing pending, c still runs on an empty buffer so a subclass can emit
                // final output.
                c(ByteBuffer.allocate(0), v);
            }
        } catch (b e) {
            throw e;
        } catch (Exception e) {
            throw new b(e);
        } finally {
            if (cumulation != null) {
                cumulation = null;
            }

            // 向后传递已完成的解码消息
            for (int i = 0, len = v.size(); i < len; i++) {
                super.a(v.get(i));
            }
            super.k();
        }
    }

    /**
     * 解码ByteBuffer
     *
     * @param buffer ByteBuffer
     * @param v      编码完成的消息承载容器
     */
    protected void a(ByteBuffer buffer, List<Object> v) {
        try {
            // b must either consume bytes or produce nothing. Consuming without producing keeps
            // the loop going, while producing nothing and consuming nothing stops it until more
            // data arrives.
            while (buffer.remaining() > 0) {
                int vSize = v.size();
                int mark = buffer.remaining();
                b(buffer, v);
                if (vSize != v.size()) {
                    if (mark == buffer.remaining()) {
                        // A message produced without consuming any bytes would repeat forever, so
                        // it is treated as a decoder error.
                        throw new b(getClass().getSimpleName() + ".decode() did not read anything but decoded a message.");
                    }
                    // 若解码有结果，且ByteBuffer还可读取内容，继续解码
                    continue;
                } else if (mark == buffer.remaining()) {
                    // 若解码无结果，且无数据被取走，则目前无法继续解码了
                    break;
                }
            }
        } catch (b e) {
            throw e;
        } catch (Throwable t) {
            throw new b(t);
        }
    }

    /**
     * {@link #k()}中的后置解码处理逻辑，把上一次无法再继续解码的ByteBuffer吐出来
     *
     * @param buffer ByteBuffer
     * @param v      编码完成的消息承载容器
     * @throws b 解码发生异常
     */
    protected void c(ByteBuffer buffer, List<Object> v) throws Exception {
        b(buffer, v);
    }

    /**
     * 解码ByteBuffer, 子类继承时实现具体的数据读取解码逻辑. 子类继承时要注意对{@link ByteBuffer}的读取控制，
     * 要通过{@link ByteBuffer#mark()}和{@link ByteBuffer#reset()}来保证未完整的buffer，下次能够读取到被恢复状态的内容
     *
     * @param buffer ByteBuffer
     * @param v      编码完成的消息承载容器
     * @throws b 解码发生异常
     */
    protected abstract void b(ByteBuffer buffer, List<Object> v) throws Exception;
}
