package app.saveable;

import E6.p_2;

import S.m_2;

/**
 * Holder of saveable UI state for content identified by a key.
 */
public interface SaveableStateRenderer {
    void disposeContent(Object key);

    /**
     * The key selects which saved state the content renders with.
     */
    void renderContent(Object key, p_2 content, m_2 composer, int changed);
}
