/*
 * Serializable holder pairing a name with a File; Lombok generates getters, chained setters
 * returning this, and toString.
 */
package io.github.calmebex.cloud.test.core.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.File;
import java.io.Serializable;

/**
 * 描述: wrapper for a file and its name
 */
@Setter
@Getter
@ToString
@Accessors(chain = true)
public class FileVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored separately; nothing checks it against the file's own name.
     */
    private String name;

    private File file;
}
