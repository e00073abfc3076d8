/*
 * JPA entity holding one row of slack_allegra_mapping: a database-generated id plus three required
 * strings of up to 3000 characters. Every getter and setter goes through the matching
 * $$_hibernate_read_ or write_ method. That method defers to the attribute interceptor when one is
 * set and otherwise uses the field directly. Writes to the three strings record the attribute name
 * in a lazily created SimpleFieldTracker, which is read and cleared through the
 * SelfDirtinessTracker methods. The remaining transient fields are plain holders that are set and
 * read through the ManagedEntity and PersistentAttributeInterceptable methods.
 */
package com.ralrorio.infrastructure.repository.models;

import java.util.Objects;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;

@Entity
@Table(name = "slack_allegra_mapping")
@NamedQueries({
        @NamedQuery(name = "SlackAllegraMapping.findAll",
                query = "FROM SlackAllegraMapping",
                hints = {@QueryHint(name = "org.hibernate.cacheable", value = "true")})
})
@Cacheable
public class SlackAllegraMapping implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    // IDENTITY means the database assigns the id on insert, so it is null on a new instance until
    // persisted; updatable=false keeps it out of UPDATE statements.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id", updatable = false, nullable = false)
    private Long id;

    // @NotNull is a Bean Validation constraint, separate from the column's nullable=false; the
    // same pair and the 3000 length also apply to slackDomain and slackToken.
    @NotNull
    @Column(nullable = false, length = 3000)
    private String allegraURL;

    @NotNull
    @Column(nullable = false, length = 3000)
    private String slackDomain;

    @NotNull
    @Column(nullable = false, length = 3000)
    private String slackToken;

    // State kept by Hibernate bytecode enhancement
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    // The previous and next links are only stored here; the persistence context sets them to chain
    // the entities it manages.
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    // When this is null, every $$_hibernate_read_ and write_ method falls back to plain field
    // access.
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    // Created on the first tracked change or suspend call; while it is null, no attribute counts
    // as dirty.
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    // JPA requires a no-argument constructor; every field, id included, starts null.
    public SlackAllegraMapping() {
    }

    // Assigns through the write methods, so each non-null argument differs from the initial null
    // and is recorded. new SlackAllegraMapping("u", "d", "t") leaves allegraURL, slackDomain and
    // slackToken in the dirty list, while a null argument matches the null field and is not
    // tracked.
    public SlackAllegraMapping(@NotNull String allegraURL, @NotNull String slackDomain, @NotNull String slackToken) {
        $$_hibernate_write_allegraURL(allegraURL);
        $$_hibernate_write_slackDomain(slackDomain);
        $$_hibernate_write_slackToken(slackToken);
    }

    // Accessors never touch the fields directly, so an interceptor set on the instance sees every
    // read and write.
    public Long getId() {
        return $$_hibernate_read_id();
    }

    public void setId(Long id) {
        $$_hibernate_write_id(id);
    }

    public String getAllegraURL() {
        return $$_hibernate_read_allegraURL();
    }

    public void setAllegraURL(String allegraURL) {
        $$_hibernate_write_allegraURL(allegraURL);
    }

    public String getSlackDomain() {
        return $$_hibernate_read_slackDomain();
    }

    public void setSlackDomain(String slackDomain) {
        $$_hibernate_write_slackDomain(slackDomain);
    }

    public String getSlackToken() {
        return $$_hibernate_read_slackToken();
    }

    public void setSlackToken(String slackToken) {
        $$_hibernate_write_slackToken(slackToken);
    }

    // The enhanced entity is its own entity instance, so no wrapper is returned.
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        $$_hibernate_entityEntryHolder = entry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
        $$_hibernate_previousManagedEntity = entity;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
        $$_hibernate_nextManagedEntity = entity;
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    // The tracker is created on the first change, so entities that are never modified carry none.
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    // An instance with no tracker reports an empty array rather than null.
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        return $$_hibernate_tracker == null ? new String[0] : $$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    // Without a tracker there is nothing to clear, so none is created here.
    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    // Unlike clearing, suspending creates the tracker so the flag can be held before any change is
    // recorded.
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    // The entity has no collection attributes, so the shared no-op collection tracker is returned.
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    // The interceptor's result is stored back into the field before returning, so a value it loads
    // stays there after the call.
    public Long $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            id = (Long) $$_hibernate_getInterceptor().readObject(this, "id", id);
        }
        return id;
    }

    // Unlike the three string write methods, this never records id in the dirty tracker.
    public void $$_hibernate_write_id(Long value) {
        if ($$_hibernate_getInterceptor() != null) {
            id = (Long) $$_hibernate_getInterceptor().writeObject(this, "id", id, value);
            return;
        }
        id = value;
    }

    public String $$_hibernate_read_allegraURL() {
        if ($$_hibernate_getInterceptor() != null) {
            allegraURL = (String) $$_hibernate_getInterceptor().readObject(this, "allegraURL", allegraURL);
        }
        return allegraURL;
    }

    // Tracking comes before the write and uses Objects.deepEquals, so assigning "x" over "x"
    // records nothing, while "x" to "y" or a value to null adds allegraURL. With an interceptor
    // set, its writeObject return value, not necessarily the argument, becomes the stored field.
    public void $$_hibernate_write_allegraURL(String value) {
        if (!Objects.deepEquals(value, allegraURL)) {
            $$_hibernate_trackChange("allegraURL");
        }
        if ($$_hibernate_getInterceptor() != null) {
            allegraURL = (String) $$_hibernate_getInterceptor().writeObject(this, "allegraURL", allegraURL, value);
            return;
        }
        allegraURL = value;
    }

    public String $$_hibernate_read_slackDomain() {
        if ($$_hibernate_getInterceptor() != null) {
            slackDomain = (String) $$_hibernate_getInterceptor().readObject(this, "slackDomain", slackDomain);
        }
        return slackDomain;
    }

    // Same compare, track, then write order as allegraURL, applied to slackDomain.
    public void $$_hibernate_write_slackDomain(String value) {
        if (!Objects.deepEquals(value, slackDomain)) {
            $$_hibernate_trackChange("slackDomain");
        }
        if ($$_hibernate_getInterceptor() != null) {
            slackDomain = (String) $$_hibernate_getInterceptor().writeObject(this, "slackDomain", slackDomain, value);
            return;
        }
        slackDomain = value;
    }

    public String $$_hibernate_read_slackToken() {
        if ($$_hibernate_getInterceptor() != null) {
            slackToken = (String) $$_hibernate_getInterceptor().readObject(this, "slackToken", slackToken);
        }
        return slackToken;
    }

    // Same compare, track, then write order as allegraURL, applied to slackToken.
    public void $$_hibernate_write_slackToken(String value) {
        if (!Objects.deepEquals(value, slackToken)) {
            $$_hibernate_trackChange("slackToken");
        }
        if ($$_hibernate_getInterceptor() != null) {
            slackToken = (String) $$_hibernate_getInterceptor().writeObject(this, "slackToken", slackToken, value);
            return;
        }
        slackToken = value;
    }
}
